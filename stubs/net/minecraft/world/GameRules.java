// Stand-in for Minecraft 1.7.10's GameRules: named rules, all on unless a run turns one off.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public final Map<String, Boolean> rules = new HashMap<String, Boolean>();

    /**
     * An unset rule counts as on here, while Minecraft gives false for a rule it does not know.
     */
    public boolean func_82766_b(String rule) { return !Boolean.FALSE.equals(rules.get(rule)); }
}

// Stand-in for Minecraft 1.7.10's World: blocks, metadata, tile entities and entities; sounds and explosions are recorded.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;

public class World {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    private final Map<String, Block> blocks = new HashMap<String, Block>();
    private final Map<String, Integer> metadata = new HashMap<String, Integer>();
    private final Map<String, TileEntity> tileEntities = new LinkedHashMap<String, TileEntity>();
    private final GameRules rules = new GameRules();
    public final List<Entity> entities = new ArrayList<Entity>();
    public final List<String> sounds = new ArrayList<String>();
    public final List<String> explosions = new ArrayList<String>();
    /** Host: the client's world, which block changes are sent to. */
    public World client;

    public World(boolean remote) { this.field_72995_K = remote; }

    private static String key(int x, int y, int z) { return x + "," + y + "," + z; }

    public Block func_147439_a(int x, int y, int z) {
        Block block = blocks.get(key(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    public int func_72805_g(int x, int y, int z) {
        Integer meta = metadata.get(key(x, y, z));
        return meta == null ? 0 : meta;
    }

    /** Host: sets a block; on the server the old one is told it broke, the client only drops its tile entity; a BlockContainer gets its own. */
    public void setBlock(int x, int y, int z, Block block) {
        Block old = func_147439_a(x, y, z);
        if (old != block && field_72995_K) removeTileEntity(x, y, z);
        else if (old != block) old.func_149749_a(this, x, y, z, old, func_72805_g(x, y, z));
        blocks.put(key(x, y, z), block);
        metadata.put(key(x, y, z), 0);
        if (block instanceof BlockContainer && func_147438_o(x, y, z) == null) {
            TileEntity tileEntity = ((BlockContainer) block).func_149915_a(this, 0);
            tileEntity.field_145850_b = this;
            tileEntity.field_145851_c = x;
            tileEntity.field_145848_d = y;
            tileEntity.field_145849_e = z;
            tileEntities.put(key(x, y, z), tileEntity);
        }
        if (client != null) client.setBlock(x, y, z, block);
    }

    public boolean func_147468_f(int x, int y, int z) {
        setBlock(x, y, z, Blocks.field_150350_a);
        return true;
    }

    public TileEntity func_147438_o(int x, int y, int z) { return tileEntities.get(key(x, y, z)); }

    public void removeTileEntity(int x, int y, int z) { tileEntities.remove(key(x, y, z)); }

    /**
     * Always adds the entity and returns true, without the real World's chunk checks.
     */
    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        entities.add(entity);
        return true;
    }

    /**
     * Only records the sound name, whereas the real World plays it to nearby players.
     */
    public void func_72956_a(Entity entity, String sound, float volume, float pitch) { sounds.add(sound); }

    /**
     * Only records position and strength, breaking nothing and returning no Explosion, unlike the
     * real World.
     */
    public void func_72876_a(Entity entity, double x, double y, double z, float strength, boolean smoke) {
        explosions.add(x + " " + y + " " + z + " " + strength);
    }

    /**
     * Empty here, so no neighbour is updated, unlike the real World.
     */
    public void func_147453_f(int x, int y, int z, Block block) {}

    public GameRules func_82736_K() { return rules; }

    /** Host: one tick of every tile entity. */
    public void tick() {
        for (TileEntity tileEntity : new ArrayList<TileEntity>(tileEntities.values())) tileEntity.func_145845_h();
    }
}

// Stand-in game for Minecraft 1.8 with Forge: not the game. It loads the mod as Forge would, lets
// one player join a stand-in world, then reads one player action a line from standard input and
// prints what comes of it. Run: java -cp target/classes net.minecraft.client.main.Main MODCLASS [--server]
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

public class Main {
	public final World world;
	public final EntityPlayer player;
	public ItemStack held;

	public Main(String modClass, Side side) throws ReflectiveOperationException {
		Loader.load(modClass, side);
		world = new World(side == Side.CLIENT);
		player = new EntityPlayer(world);
		player.func_70107_b(0.5D, 64.0D, 0.5D);
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	/**
	 * Takes only the mod class and an optional --server flag, where the game's Main parses launch
	 * options and opens the client.
	 */
	public static void main(String[] args) throws Exception {
		Main game = new Main(args[0], args.length > 1 && args[1].equals("--server") ? Side.SERVER : Side.CLIENT);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.trim().isEmpty()) {
				try {
					game.act(line.trim().split("\\s+"));
				} catch (RuntimeException e) {
					System.out.println("error: " + e);
				}
			}
		}
	}

	/** One player action: its name, then its arguments. */
	public void act(String... words) {
		Item item = held == null ? null : held.func_77973_b();
		if (words[0].equals("look")) {
			EnumFacing face = words.length > 4 ? EnumFacing.valueOf(words[4].toUpperCase()) : EnumFacing.UP;
			player.lookingAt = new MovingObjectPosition(pos(words, 1), face);
		} else if (words[0].equals("yaw")) {
			player.field_70177_z = Float.parseFloat(words[1]);
		} else if (words[0].equals("sneak")) {
			player.sneaking = words[1].equals("on");
		} else if (words[0].equals("hold")) {
			held = new ItemStack(item(words[1]), 1);
		} else if (words[0].equals("use")) {
			MovingObjectPosition hit = player.lookingAt;
			// The hit point is always 0.5, 1.0, 0.5 whatever face is looked at, where the game
			// passes the point the look ray struck.
			if (!item.func_180614_a(held, player, world, hit.func_178782_a(), hit.field_178784_b, 0.5F, 1.0F, 0.5F)) {
				held = item.func_77659_a(held, world, player);
			}
		} else if (words[0].equals("swing")) {
			item.onEntitySwing(player, held);
		} else if (words[0].equals("tick")) {
			for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
				item.func_77663_a(held, world, player, 0, true);
			}
		} else if (words[0].equals("attack")) {
			EntityLivingBase target = new EntityLivingBase(world);
			item.func_77644_a(held, target, player);
			System.out.println("target burns for " + target.fireSeconds + " s");
		} else if (words[0].equals("break")) {
			BlockPos pos = pos(words, 1);
			IBlockState state = world.func_180495_p(pos);
			world.func_180501_a(pos, Blocks.field_150350_a.func_176203_a(0), 3);
			state.func_177230_c().func_176206_d(world, pos, state);
			Item drop = state.func_177230_c().func_180660_a(state, new Random(), 0);
			System.out.println("drops " + (drop == null ? "nothing" : drop.func_77658_a()));
		} else if (words[0].equals("set")) {
			Block block = Block.func_149684_b(words[4]);
			if (block == null) {
				throw new IllegalArgumentException("unknown block " + words[4]);
			}
			world.func_180501_a(pos(words, 1), block.func_176203_a(0), 3);
		} else if (words[0].equals("show")) {
			int y = Integer.parseInt(words[5]);
			for (int z = Integer.parseInt(words[2]); z <= Integer.parseInt(words[4]); z++) {
				StringBuilder row = new StringBuilder();
				for (int x = Integer.parseInt(words[1]); x <= Integer.parseInt(words[3]); x++) {
					BlockPos pos = new BlockPos(x, y, z);
					row.append(world.func_175623_d(pos) ? "." : world.func_180495_p(pos).func_177230_c().func_149739_a().substring(5)).append(' ');
				}
				System.out.println(row.toString().trim());
			}
		} else if (words[0].equals("tab")) {
			for (CreativeTabs tab : CreativeTabs.tabs) {
				List<ItemStack> entries = new ArrayList<ItemStack>();
				tab.func_78018_a(entries);
				StringBuilder line = new StringBuilder("tab icon " + tab.func_78016_d().func_77658_a() + ", entries");
				for (ItemStack entry : entries) {
					line.append(' ').append(entry.func_77977_a());
				}
				System.out.println(line);
			}
		} else if (words[0].equals("craft")) {
			Item[] grid = new Item[9];
			for (int i = 0; i < 9; i++) {
				grid[i] = words[i + 1].equals("-") ? null : item(words[i + 1]);
			}
			ItemStack result = CraftingManager.craft(grid);
			System.out.println("crafted " + (result == null ? "nothing" : result.func_77977_a()));
		} else {
			System.out.println("unknown action " + words[0]);
		}
	}

	private static BlockPos pos(String[] words, int first) {
		return new BlockPos(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
	}

	private static Item item(String name) {
		Item item = Item.REGISTRY.get(name.contains(":") ? name : "minecraft:" + name);
		if (item == null) {
			throw new IllegalArgumentException("unknown item " + name);
		}
		return item;
	}
}

/*
 * Turns a player's death drops into a 54-slot chest view that opens for the killer when the death
 * came from another player, either directly or through a projectile that player shot. The victim's
 * drop list is emptied, so the items are no longer on the ground and live only in that view.
 * Closing the view spills everything left in it at the closer's feet. Views are recognized only by
 * the "DIDLM" text in their title, which ties the creation, close, click, death and respawn
 * handlers together. Worlds named in the "Mundos-Desactivados" config list are excluded by most
 * handlers.
 */
package PriteRa.InventarioDeLaMuerte;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class InventarioDeLaMuerte extends JavaPlugin implements Listener, CommandExecutor{
	
    /**
     * Colored banners sent to the console on enable and disable; prefix is prepended to every chat
     * message sent to players.
     */
    String enabled = ChatColor.GREEN + "=========================================" + ChatColor.BLUE + "Hola, Consola, Plugin Activado Con Exito" + ChatColor.BLUE + "Plugin Creado Por: ZorroVerde" + ChatColor.GREEN + "=========================================";
    String disabled = ChatColor.RED + "=========================================" + ChatColor.BLUE + "Hola, Consola, Plugin Apagado Con Exito" + ChatColor.BLUE + "Plugin Creado Por: ZorroVerde" + ChatColor.RED + "=========================================";
    String prefix = ChatColor.DARK_RED + "[" + ChatColor.AQUA + "D-IDLA" + ChatColor.DARK_RED + "]" + ChatColor.WHITE + " ";

	@Override
	public void onEnable(){
	    Server s = Bukkit.getServer();
		s.getConsoleSender().sendMessage(enabled);
		s.getPluginManager().registerEvents(this, this);
		this.registerCommand("InventarioDeLaMuerte");
		this.getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}
	private void registerCommand(final String cmd) {
		this.getCommand(cmd).setExecutor(this);
	}
	@Override
	public void onDisable(){
		Bukkit.getServer().getConsoleSender().sendMessage(disabled);
	}
	@Override
	public boolean onCommand(final CommandSender sender, final Command command, final String commandLabel, final String[] args) {
		if (commandLabel.equalsIgnoreCase("DeiInventarioDeLaMuerte") || commandLabel.equalsIgnoreCase("DIDLMI")) {
			sender.sendMessage(ChatColor.GOLD + this.prefix + "§6========================================");
			sender.sendMessage(ChatColor.GOLD + this.prefix + "");
			sender.sendMessage(ChatColor.BLUE + this.prefix + "§1 Hola: " + sender.getName());
			sender.sendMessage(ChatColor.GOLD + this.prefix + "");
			sender.sendMessage(ChatColor.BLUE + this.prefix + "§1 Plugin Creado Por: ZorroVerde");
			sender.sendMessage(ChatColor.GOLD + this.prefix + "");
			sender.sendMessage(ChatColor.GOLD + this.prefix + "§6========================================");
		}
		return true;
	}
    @EventHandler
    public void onDeathGlitch(PlayerDeathEvent e) {
    	Player p = e.getEntity();
    	if(isDisabledWorld(p.getWorld())) return;
    	if(p.getOpenInventory().getTitle().contains("DIDLM")) {
    		p.closeInventory();
    	}
    }
    @EventHandler
    public void onRespawnGlitch(PlayerRespawnEvent e) {
    	Player p = e.getPlayer();
    	if(isDisabledWorld(p.getWorld())) return;
    	if(p.getOpenInventory().getTitle().contains("DIDLM")) {
    		p.closeInventory();
    	}
    }
    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
    	Player p = e.getEntity();
    	if(isDisabledWorld(p.getWorld())) return;
    	List <ItemStack> drops = e.getDrops();
    	// Only deaths whose last damage came from an entity qualify; falls, fire or void leave the
    	// normal drops untouched.
    	EntityDamageEvent ede = p.getLastDamageCause();
    	if(ede instanceof EntityDamageByEntityEvent == false){
    		return;
    	}
    	EntityDamageByEntityEvent edb = (EntityDamageByEntityEvent) ede;
    	Entity killerEntity = edb.getDamager();
    	if(killerEntity instanceof Player) {
    		Player k = (Player) killerEntity;
    		openDeathInventory(k,p,drops);
    		return;
    	}
    	// Covers arrows and other projectiles: the killer is the shooter, and only if the shooter
    	// is a player; a skeleton's arrow returns here with the drops unchanged.
    	if(killerEntity instanceof Projectile) {
    		Projectile prj = (Projectile) killerEntity;
    		if(prj.getShooter() instanceof Player == false) {
    			return;
    		}
    		Player shooter = (Player) prj.getShooter();
    		openDeathInventory(shooter,p,drops);
    	}
    }
    public void openDeathInventory(Player k, Player p, List<ItemStack> drops) {
    	// Checks the victim's world, so the killer standing in another world does not matter.
    	if(isDisabledWorld(p.getWorld())) return;
    	// The title is the victim's name plus " DIDLM", which is exactly what the other handlers
    	// search for; 54 slots is six rows of nine.
    	Inventory deathInventory = Bukkit.getServer().createInventory(null, 54, p.getName() + " DIDLM");
    	for(ItemStack i : drops) {
    		deathInventory.addItem(i);
    	}
    	// Clearing the event's drop list is what keeps the items from also falling on the ground,
    	// so they now exist only in this view.
    	drops.clear();
    	k.openInventory(deathInventory);
    	k.sendMessage(prefix + "Ha Abierto El Inventario De La Muerte De " + p.getName() + ".");
    	invSound(k);
    }
    @EventHandler
    public void onDeathInventoryClose (InventoryCloseEvent  e) {
    	if((e.getPlayer() instanceof Player) == false){
    		return;
    	}
    	if(e.getInventory().getTitle().contains("DIDLM") == false) {
    		return;
    	}
    	Player p = (Player) e.getPlayer();
    	// Items are dropped before the disabled-world check, so closing never deletes them even in
    	// an excluded world; empty slots come back as null and are skipped.
    	for(ItemStack i : e.getInventory().getContents()) {
    		if(i != null) p.getWorld().dropItemNaturally(p.getLocation(), i);
    	}
    	if(isDisabledWorld(p.getWorld())) return;
    	invSound(p);
    	p.sendMessage(prefix + "Usted Cerro El Inventario De La Muerte.");
    }
    @EventHandler
    public void onDeathInventoryClick (InventoryClickEvent  e) {
    	if((e.getWhoClicked() instanceof Player) == false){
    		return;
    	}
    	Player p = (Player) e.getWhoClicked();
    	if(isDisabledWorld(p.getWorld())) return;
    	if(e.getInventory().getTitle().contains("DIDLM") == false) {
    		return;
    	}
    	// Sound plays only when the clicked slot holds a real item; the click itself is never
    	// cancelled, so the killer can freely take items.
    	if((e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR) == false) {
    		return;
    	}
    	clickSound(p);
    }
    private void clickSound(Player p) {
		p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0f, 1.0f);
	}
	private void invSound(Player p) {
		// Pitch 2.0 is the highest Bukkit allows, giving a high chime for opening and closing.
		p.playSound(p.getLocation(), Sound.NOTE_PLING, 1.0f, 2.0f);
	}
	public boolean isDisabledWorld(World w) {
		// Reads the config on every call; with the key absent the list is empty and no world is
		// excluded.
		return getConfig().getStringList("Mundos-Desactivados").contains(w.getName());
	}
}

/*
 * Tracks an integer balance per player, kept in the static map in EconAPI so each player's lookups
 * return one account object.
 */
package me.CysaRa.main;

import org.bukkit.entity.Player;

public class Account {
	public Account(Player p){
		this.player = p;
	}
	public Player player;
	public Player getPlayer(){
		return player;
	}
	public Integer balance = 0;
	public Integer getBalance(){
		return balance;
	}
	public void setBalance(Integer i){
		this.balance = i;
	}
	public static Account create(Player p){
		return new Account(p);
	}
	/**
	 * On a player's first lookup, creates an account with balance 0 and stores it; later lookups
	 * return that same object.
	 */
	public static Account getPlayer(Player p){
		if (EconAPI.accounts.containsKey(p)){
			return EconAPI.accounts.get(p);
		}
		Account a = Account.create(p);
		EconAPI.accounts.put(p, a);
		return a;
	}
	public void withdraw(Integer i){
		this.setBalance(this.getBalance() - i);
	}
	public void deposit(Integer i){
		this.setBalance(this.getBalance() + i);
	}
}

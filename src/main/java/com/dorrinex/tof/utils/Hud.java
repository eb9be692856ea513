/*
 * Reads and writes four per-category level counters kept in the game's shared preferences, each
 * under its own fixed key. Setters flush right after writing, so a level persists at once; getters
 * read the stored value back.
 */
package com.dorrinex.tof.utils;

import com.dorrinex.tof.TrueOrFalse;

public class Hud {

	TrueOrFalse game;
	
	public Hud(TrueOrFalse game) {
		this.game = game;
	}
	public int getAnimalLvl() {
		// Returns 0 while the key has never been written.
		return game.getPrefs().getInteger("AnimalLevel");
	}
	public void setAnimalLvl(int AnimalLevel) {
		game.getPrefs().putInteger("AnimalLevel", AnimalLevel);
		game.getPrefs().flush();
	}
	public int getPlantsLvl(){
		return game.getPrefs().getInteger("PlantsLevel");
	}
	public void setPlantsLvl(int PlantsLvl){
		game.getPrefs().putInteger("PlantsLevel", PlantsLvl);
		game.getPrefs().flush();
	}
	public int getGeographyLevel() {
		return game.getPrefs().getInteger("GeographyLevel");
	}
	public void setGeographyLevel(int GeographyLevel) {
		game.getPrefs().putInteger("GeographyLevel", GeographyLevel);
		game.getPrefs().flush();
	}
	public int getPersonLevel() {
		return game.getPrefs().getInteger("PersonLevel");
	}
	public void setPersonLevel(int PersonLevel) {
		game.getPrefs().putInteger("PersonLevel", PersonLevel);
		game.getPrefs().flush();
	}
	
	
}

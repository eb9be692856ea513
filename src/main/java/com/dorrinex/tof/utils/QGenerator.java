/*
 * Loads a JSON array of questions from an internal asset file into a shuffled list that callers
 * read directly.
 */
package com.dorrinex.tof.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.dorrinex.tof.utils.questions.QS;

import java.util.ArrayList;
import java.util.Collections;

public class QGenerator {
	Json json = new Json();
    public ArrayList<QS> question; 

    public QGenerator(String pathtofile) {
    	question = json.fromJson(ArrayList.class, QS.class, Gdx.files.internal(pathtofile));
    	Collections.shuffle(question);
    	// The parser is dropped once loading finishes.
    	json = null;
    }

    public void dispose() {
    	question = null;
    }
}

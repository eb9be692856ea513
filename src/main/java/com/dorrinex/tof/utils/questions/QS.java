/*
 * Plain holder for one question record, filled by the JSON loader matching these field names to
 * keys; the getters only expose the values.
 */
package com.dorrinex.tof.utils.questions;

public class QS {
	String question, qanswer, qsection, citata, name1, name2, name3, name4, nametrue;
	/**
	 * Boxed, so it stays null when the record omits the key.
	 */
	Boolean qtrue;
	
	public String getQustion() {
		return question;
	}
	
	public Boolean getTrue() {
		return qtrue;
	}
	
	public String getAnswer() {
		return qanswer;
	}
	
	public String getSection() {
		return qsection;
	}
	
	public String getCitata() {
		return citata;
	}
	
	public String getName1() {
		return name1;
	}
	
	public String getName2() {
		return name2;
	}
	public String getName3() {
		return name3;
	}
	
	public String getName4() {
		return name4;
	}
	
	public String getNametrue() {
		return nametrue;
	}
}

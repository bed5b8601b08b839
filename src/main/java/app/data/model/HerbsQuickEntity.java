/*
 * Wraps one HerbsInformationEntity together with a list of further HerbsInformationEntity records
 * (replaceHerbs), a weight kept as text and an int status that reads 0 until set.
 */
package app.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serialization works because every field is a String, an int, a Serializable
 * HerbsInformationEntity or an ArrayList of them; a new field must also be serializable or marked
 * transient, or writing the object throws NotSerializableException.
 */
public class HerbsQuickEntity implements Serializable {

	private HerbsInformationEntity entity;
	private ArrayList<HerbsInformationEntity> replaceHerbs ;
	private String weight ;
	private int status;

	public HerbsInformationEntity getEntity() {
		return entity;
	}

	public void setEntity(HerbsInformationEntity entity) {
		this.entity = entity;
	}

	public ArrayList<HerbsInformationEntity> getReplaceHerbs() {
		return replaceHerbs;
	}

	public void setReplaceHerbs(ArrayList<HerbsInformationEntity> replaceHerbs) {
		this.replaceHerbs = replaceHerbs;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
}

/*
 * Holds two String arrays; setters keep the caller's array and getters return it, so edits to
 * either array show through this object.
 */
package app.data.model;

import java.io.Serializable;

public class LacksData implements Serializable
{

	private String[] lacksIdArr;
	private String[] lacksNameArr;
	public String[] getLacksIdArr()
	{
		return lacksIdArr;
	}
	public void setLacksIdArr(String[] lacksIdArr)
	{
		this.lacksIdArr = lacksIdArr;
	}
	public String[] getLacksNameArr()
	{
		return lacksNameArr;
	}
	public void setLacksNameArr(String[] lacksNameArr)
	{
		this.lacksNameArr = lacksNameArr;
	}

	
}

/*
 * Fifteen telecom billing aliases, "TOOL1" at index 0 through "TOOL15" at index 14.
 */
package com.mygdx.main;

public class talkindata {
	/** 电信计费别名 */
	public static final String[] mALIAS_newDX = { "TOOL1", "TOOL2", "TOOL3", "TOOL4", "TOOL5", "TOOL6", "TOOL7",
			"TOOL8", "TOOL9", "TOOL10", "TOOL11", "TOOL12", "TOOL13", "TOOL14", "TOOL15" };
}

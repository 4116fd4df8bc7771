package com.TorveRia;

public class DiagramObject
{
	/**
	 * TeldeDor builds drawable names from this, so it must not be null.
	 */
	public String localization = null;
	public String category = null;
	public String muscles_major = null;
	public String muscles_minor = null;
	public String sensory_distribution = null;
	public String reflexes = null;
}

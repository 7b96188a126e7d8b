/*
 * Wraps an ArrayList of LookForRoutesStep. The setter stores the given list itself, so the caller
 * and this object share it.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class LookForRoutesWay implements Serializable {

	private ArrayList<LookForRoutesStep> steps;

	public ArrayList<LookForRoutesStep> getSteps() {
		return steps;
	}

	public void setSteps(ArrayList<LookForRoutesStep> steps) {
		this.steps = steps;
	}

}

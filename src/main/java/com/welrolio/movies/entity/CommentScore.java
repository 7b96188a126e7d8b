/*
 * Holds five numbered score fields, score_1 to score_5, and a totalscore, all as strings with
 * getters only. The class does no arithmetic, so anything built from them has to parse each string
 * itself.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class CommentScore implements Serializable {

	private static final long serialVersionUID = 1L;

	private String score_1;
	private String score_2;
	private String score_3;
	private String score_4;
	private String score_5;
	private String totalscore;

	public String getScore_1() {
		return score_1;
	}

	public String getScore_2() {
		return score_2;
	}

	public String getScore_3() {
		return score_3;
	}

	public String getScore_4() {
		return score_4;
	}

	public String getScore_5() {
		return score_5;
	}

	public String getTotalscore() {
		return totalscore;
	}
}

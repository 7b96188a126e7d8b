/*
 * A plain holder for a step kind and its text that sets nothing itself, so a new instance has kind
 * 0 and null text until its setters are called.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class LSOtherPathPlanItem extends LSPathPlanItem implements Serializable {
	
	private static final long serialVersionUID = -5375734663871931082L;

	private int type;
	
	private String content;	

	public String getContent() {
		return content;
	}
	
	public int getType() {
		return type;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	

}

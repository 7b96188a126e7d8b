/*
 * Holds one walking step for display: kind 2 and the step's instruction passed through the
 * normal-text wrapper from LookForMapsUtils. The no-argument and step constructors both set kind
 * 2, the same kind used for walk items in bus plans, while the two-argument constructor stores
 * both values as given.
 */
package com.welrolio.movies.entity;

import com.amap.api.services.route.WalkStep;
import com.welrolio.movies.utils.LookForMapsUtils;

import java.io.Serializable;

public class LSWalkPathPlanItem extends LSPathPlanItem implements Serializable {
	
	private static final long serialVersionUID = -3896370310216460576L;
	
	protected int type;
	
	protected String content;

	public LSWalkPathPlanItem() {
		type = 2;
	}

	public LSWalkPathPlanItem(int type, String content) {
		super();
		this.type = type;
		this.content = content;
	}
	
	public LSWalkPathPlanItem(WalkStep walkStep) {
		type = 2;
		content = LookForMapsUtils.getHtmlStringNormal(walkStep.getInstruction());
	}
	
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

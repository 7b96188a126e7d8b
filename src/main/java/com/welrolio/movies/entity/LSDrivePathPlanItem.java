/*
 * Holds one driving step for display: kind 1 and the step's instruction passed through the
 * normal-text wrapper from LookForMapsUtils. The no-argument and step constructors both set kind
 * 1, while the two-argument constructor stores kind and text as given.
 */
package com.welrolio.movies.entity;

import com.amap.api.services.route.DriveStep;
import com.welrolio.movies.utils.LookForMapsUtils;

import java.io.Serializable;

public class LSDrivePathPlanItem extends LSPathPlanItem implements Serializable {
	
	private static final long serialVersionUID = 2106805378579429065L;

	protected int type;
	
	protected String content;
	
	public LSDrivePathPlanItem() {
		type = 1;
	}

	public LSDrivePathPlanItem(int type, String content) {
		super();
		this.type = type;
		this.content = content;
	}
	
	public LSDrivePathPlanItem(DriveStep driveStep) {
		type = 1;
		content = LookForMapsUtils.getHtmlStringNormal(driveStep.getInstruction());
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

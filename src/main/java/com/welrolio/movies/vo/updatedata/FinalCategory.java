/*
 * Serializable value for one child category entry: id, name, nickname, count, subtitle, a
 * selection flag, and its parent's id and name. equals and hashCode both read all eight fields,
 * isSelected included, so calling setSelected changes both equality and hash. An instance held in
 * a HashSet or used as a HashMap key should not be changed through any setter while it is stored.
 * toString prints every field.
 */
package com.welrolio.movies.vo.updatedata;

import java.io.Serializable;

public class FinalCategory implements Serializable {
	private static final long serialVersionUID = 1L;
	private String childcategory_id;
	private String childcategory_name;
	private String count;
	private boolean isSelected;
	private String nickName;
	private String parentId;
	private String parentName;
	private String subTitle;

	public FinalCategory() {
	}

	/**
	 * The argument order differs from the field order: id and name feed childcategory_id and
	 * childcategory_name, count comes fourth, subTitle fifth and isSelected sixth.
	 */
	public FinalCategory(String id, String name, String nickName, String count, String subTitle, boolean isSelected,
			String parentId, String parentName) {
		super();
		this.childcategory_id = id;
		this.childcategory_name = name;
		this.nickName = nickName;
		this.count = count;
		this.subTitle = subTitle;
		this.isSelected = isSelected;
		this.parentId = parentId;
		this.parentName = parentName;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so a subclass instance never equals a FinalCategory, even
		// when all fields match.
		if (getClass() != obj.getClass())
			return false;
		FinalCategory other = (FinalCategory) obj;
		// Each String field is compared null-safely: two nulls match, while null against non-null
		// differs.
		if (count == null) {
			if (other.count != null)
				return false;
		} else if (!count.equals(other.count))
			return false;
		if (childcategory_id == null) {
			if (other.childcategory_id != null)
				return false;
		} else if (!childcategory_id.equals(other.childcategory_id))
			return false;
		// Selection state takes part in equality, so the same category selected and unselected
		// compares unequal.
		if (isSelected != other.isSelected)
			return false;
		if (childcategory_name == null) {
			if (other.childcategory_name != null)
				return false;
		} else if (!childcategory_name.equals(other.childcategory_name))
			return false;
		if (nickName == null) {
			if (other.nickName != null)
				return false;
		} else if (!nickName.equals(other.nickName))
			return false;
		if (parentId == null) {
			if (other.parentId != null)
				return false;
		} else if (!parentId.equals(other.parentId))
			return false;
		if (parentName == null) {
			if (other.parentName != null)
				return false;
		} else if (!parentName.equals(other.parentName))
			return false;
		if (subTitle == null) {
			if (other.subTitle != null)
				return false;
		} else if (!subTitle.equals(other.subTitle))
			return false;
		return true;
	}

	public String getChildcategory_id() {
		return childcategory_id;
	}

	public String getChildcategory_name() {
		return childcategory_name;
	}

	public String getCount() {
		return count;
	}

	public String getNickName() {
		return nickName;
	}

	public String getParentId() {
		return parentId;
	}

	public String getParentName() {
		return parentName;
	}

	public String getSubTitle() {
		return subTitle;
	}

	@Override
	public int hashCode() {
		// Folds the same eight fields that equals reads, with multiplier 31 and 0 for a null
		// field, which keeps equal objects at equal hashes.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((count == null) ? 0 : count.hashCode());
		result = prime * result + ((childcategory_id == null) ? 0 : childcategory_id.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (isSelected ? 1231 : 1237);
		result = prime * result + ((childcategory_name == null) ? 0 : childcategory_name.hashCode());
		result = prime * result + ((nickName == null) ? 0 : nickName.hashCode());
		result = prime * result + ((parentId == null) ? 0 : parentId.hashCode());
		result = prime * result + ((parentName == null) ? 0 : parentName.hashCode());
		result = prime * result + ((subTitle == null) ? 0 : subTitle.hashCode());
		return result;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setChildcategory_id(String childcategory_id) {
		this.childcategory_id = childcategory_id;
	}

	public void setChildcategory_name(String childcategory_name) {
		this.childcategory_name = childcategory_name;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	@Override
	public String toString() {
		return "FinalCategory [id=" + childcategory_id + ", name=" + childcategory_name + ", nickName=" + nickName
				+ ", count=" + count + ", subTitle=" + subTitle + ", isSelected=" + isSelected + ", parentId="
				+ parentId + ", parentName=" + parentName + "]";
	}

}

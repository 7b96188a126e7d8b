/*
 * Wraps a single list of BranchDetail and defines equality, hashing and printing over that list
 * alone, leaving element comparison to BranchDetail.equals in list order.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class BranchDetailList implements Serializable {

	private List<BranchDetail> branch_detail;

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		final BranchDetailList other = (BranchDetailList) obj;
		// A null list and an empty list are not equal.
		if (this.branch_detail == null) {
			if (other.branch_detail != null) {
				return false;
			}
		} else if (!this.branch_detail.equals(other.branch_detail)) {
			return false;
		}
		return true;
	}

	public List<BranchDetail> getBranch_detail() {
		return this.branch_detail;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null list gives 31 * 1 + 0 = 31, while an empty list gives 31 + 1 = 32, since an empty
		// List hashes to 1.
		result = prime * result + (this.branch_detail == null ? 0 : this.branch_detail.hashCode());
		return result;
	}

	public void setBranch_detail(final List<BranchDetail> branch_detail) {
		this.branch_detail = branch_detail;
	}

	@Override
	public String toString() {
		return "BranchDetailList [branch_detail=" + this.branch_detail + "]";
	}

}

/*
 * Holds list-request values (type, count, time, offset, page size) as strings and defines value
 * equality over all five. Two instances with the same strings compare equal and hash alike, which
 * lets them work as keys in hash-based collections.
 */
package com.welrolio.movies.vo.updatedata;

import java.io.Serializable;

public class BaseGoodsList implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	private String				list_type;
	private String				count;
	private String				time;

	private String				offset;

	private String				page_size;

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		// Uses getClass rather than instanceof, so a subclass instance never equals a
		// BaseGoodsList even when all fields match.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		BaseGoodsList other = (BaseGoodsList) obj;
		// A field matches when both sides are null or both are equal strings; one null and one
		// non-null fails at once. The same pattern repeats for the other four fields.
		if (list_type == null)
		{
			if (other.list_type != null)
			{
				return false;
			}
		}
		else if (!list_type.equals(other.list_type))
		{
			return false;
		}
		if (count == null)
		{
			if (other.count != null)
			{
				return false;
			}
		}
		else if (!count.equals(other.count))
		{
			return false;
		}
		if (time == null)
		{
			if (other.time != null)
			{
				return false;
			}
		}
		else if (!time.equals(other.time))
		{
			return false;
		}
		if (offset == null)
		{
			if (other.offset != null)
			{
				return false;
			}
		}
		else if (!offset.equals(other.offset))
		{
			return false;
		}
		if (page_size == null)
		{
			if (other.page_size != null)
			{
				return false;
			}
		}
		else if (!page_size.equals(other.page_size))
		{
			return false;
		}
		return true;
	}

	public String getCount()
	{
		return count;
	}

	public String getList_type()
	{
		return list_type;
	}

	public String getOffset()
	{
		return offset;
	}

	public String getPage_size()
	{
		return page_size;
	}

	public String getTime()
	{
		return time;
	}

	@Override
	public int hashCode()
	{
		// Folds the same five fields as equals, in the same order, with factor 31 and 0 for null,
		// so equal objects get equal hashes. With every field null the result is 31^5 = 28629151.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((list_type == null) ? 0 : list_type.hashCode());
		result = prime * result + ((count == null) ? 0 : count.hashCode());
		result = prime * result + ((time == null) ? 0 : time.hashCode());
		result = prime * result + ((offset == null) ? 0 : offset.hashCode());
		result = prime * result + ((page_size == null) ? 0 : page_size.hashCode());
		return result;
	}

	/**
	 * Setters change fields that hashCode uses, so changing an instance while it is a hash set
	 * member or map key makes it unfindable there.
	 */
	public void setCount(String count)
	{
		this.count = count;
	}

	public void setList_type(String list_type)
	{
		this.list_type = list_type;
	}

	public void setOffset(String offset)
	{
		this.offset = offset;
	}

	public void setPage_size(String page_size)
	{
		this.page_size = page_size;
	}

	public void setTime(String time)
	{
		this.time = time;
	}

}

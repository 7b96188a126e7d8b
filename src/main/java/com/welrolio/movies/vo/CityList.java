/*
 * Serializable pair of city lists, all cities and hot cities. Both lists take part in equality and
 * hashing, and a null list equals only another null list.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;
import java.util.List;

public class CityList
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  private List<City> allcity;
  private List<City> hotcity;

  public boolean equals(Object obj)
  {
    boolean flag = true;
    if (this == obj)
      flag = true;
    else if (obj == null)
      flag = false;
    else if (getClass() != obj.getClass())
      flag = false;
    else {
      CityList other = (CityList)obj;
      if (this.allcity == null)
      {
        if (other.allcity != null){
          return false;
        }

      }
      else if (!this.allcity.equals(other.allcity)){
        return false;
      }
      if (this.hotcity == null)
      {
        if (other.hotcity != null){
          flag = false;
        }
      }
      else if (!this.hotcity.equals(other.hotcity)){
        flag = false;
      }
    }


    return flag;
  }

  public List<City> getAllCity()
  {
    return this.allcity;
  }

  public List<City> getHotcity()
  {
    return this.hotcity;
  }

  public int hashCode()
  {
    int i = 0;
    int j;
    if (this.allcity == null) {
      j = 0;
    }
    else {
      j = this.allcity.hashCode();
    }
    // The hash is 31 times (allcity hash + 31), plus the hotcity hash, with nulls counting as 0;
    // two null lists give 961.
    int k = 31 * (j + 31);
    if (this.hotcity != null)
      i = this.hotcity.hashCode();
    return k + i;
  }

  public void setAllcity(List<City> allcity)
  {
    // The list reference is stored as passed, so later changes to the caller's list show up here.
    this.allcity = allcity;
  }

  public void setHotCity(List<City> hotcity)
  {
    this.hotcity = hotcity;
  }

  public String toString()
  {
    return "CityList [hotcity=" + this.hotcity + ", allcity=" + this.allcity + "]";
  }
}

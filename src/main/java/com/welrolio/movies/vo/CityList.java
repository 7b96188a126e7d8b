package com.welrolio.movies.vo;

import java.io.Serializable;
import java.util.List;

public class CityList
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  private List<City> allcity;
  private List<City> hotcity;

  /**
   * Both lists compare with List.equals, so element order matters and City.equals decides each
   * pair. Null matches only null.
   */
  public boolean equals(Object paramObject)
  {
    boolean flag = true;
    if (this == paramObject)
      flag = true;
    else if (paramObject == null)
      flag = false;
    else if (getClass() != paramObject.getClass())
      flag = false;
    else {
      CityList localCityList = (CityList)paramObject;
      if (this.allcity == null)
      {
        if (localCityList.allcity != null){
          return false;
        }

      }
      else if (!this.allcity.equals(localCityList.allcity)){
        return false;
      }
      if (this.hotcity == null)
      {
        if (localCityList.hotcity != null){
          flag = false;
        }
      }
      else if (!this.hotcity.equals(localCityList.hotcity)){
        flag = false;
      }
    }


    return flag;
  }

  /**
   * Returns the stored list itself, so changes the caller makes show up in this object.
   */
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
    // With both lists null, the result is 31 * 31 = 961.
    int k = 31 * (j + 31);
    if (this.hotcity != null)
      i = this.hotcity.hashCode();
    return k + i;
  }

  public void setAllcity(List<City> paramList)
  {
    this.allcity = paramList;
  }

  public void setHotCity(List<City> paramList)
  {
    this.hotcity = paramList;
  }

  public String toString()
  {
    return "CityList [hotcity=" + this.hotcity + ", allcity=" + this.allcity + "]";
  }
}

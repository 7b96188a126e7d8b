/*
 * Serializable wrapper around a single City; its equality and hash defer to that City, and a null
 * city equals only another wrapper whose city is also null.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

public class CityByLocation
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  private City city;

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
      CityByLocation other = (CityByLocation)obj;
      if (this.city == null)
      {
        if (other.city != null){
          return false;
        }

      }
      else if (!this.city.equals(other.city)){
        flag = false;
      }
    }


    return flag;
  }

  public City getCity()
  {
    return this.city;
  }

  public int hashCode()
  {
    int i;
    if (this.city == null)
      i = 0;
    else
      i = this.city.hashCode();
    // The hash is the city's hash plus 31, or 31 when the city is null.
    return i + 31;
  }

  public void setCity(City city)
  {
    this.city = city;
  }

  public String toString()
  {
    return "CityByLocation [city=" + this.city + "]";
  }
}

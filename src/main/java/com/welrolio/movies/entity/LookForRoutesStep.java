/*
 * A Serializable type with no fields, used as the element type of the steps list in
 * LookForRoutesWay.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class LookForRoutesStep implements Serializable {

}

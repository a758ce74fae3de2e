/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanretor.krcargo.DataModel;

public class ManageDatamodel {

}

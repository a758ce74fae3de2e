/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanretor.krcargo.interactor.ForgotpassInteractor;

public class abc {

}

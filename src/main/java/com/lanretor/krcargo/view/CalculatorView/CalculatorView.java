/*
 * Interface for a calculator screen: it receives login data, shows validation messages, runs a
 * calculation and clears its fields.
 */
package com.lanretor.krcargo.view.CalculatorView;

import com.lanretor.krcargo.model.datalogin.LoginData;

public interface CalculatorView {
    void adddata(LoginData loginData);
    void showValidation(String message);
    void calculateData();
    void clear();
}

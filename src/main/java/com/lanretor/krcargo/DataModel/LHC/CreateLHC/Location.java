package com.lanretor.krcargo.DataModel.LHC.CreateLHC;

import com.lanretor.krcargo.DataModel.Item;

/**
 * A location (id and name) offered for an LHC's from and to.
 */
public class Location extends Item {
}

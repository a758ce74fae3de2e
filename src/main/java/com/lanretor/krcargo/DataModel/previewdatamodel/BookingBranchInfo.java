package com.lanretor.krcargo.DataModel.previewdatamodel;

/**
 * The preview's booking-branch-info object. No screen reads it, so it maps no keys.
 */
public class BookingBranchInfo {
}

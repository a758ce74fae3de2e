package com.lanretor.krcargo.DataModel.UploadList;

import java.io.Serializable;

/**
 * The user_name object inside UploadListData; Serializable as that is. No screen reads it,
 * so it maps no keys.
 */
public class UserName implements Serializable {
}

/*
 * Keeps four string values (access token, name, email and branch id) in the private preferences
 * file named Login. Each write is committed synchronously through the one editor made in the
 * constructor. A key that was never written reads as "0", while each reset stores an empty string,
 * so after a reset the getter returns "".
 */
package com.lanretor.krcargo.SharedPrefData;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginSharedData {
    SharedPreferences pref;
    /**
     * Created once and reused; every setter and reset commits immediately, so no edit is left
     * pending between calls.
     */
    SharedPreferences.Editor editor;
    Context _context;
    /**
     * Key names inside the Login file; renaming one means values already stored under the old name
     * are no longer read.
     */
    String accessToken = "accessToken";
    String name = "name";
    String email = "email";
    String branchId = "branchId";
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    /**
     * LanretorUtil uses the default preferences instead of this file, so values never cross
     * between the two stores.
     */
    public static final String PREFER_NAME = "Login";

    public LoginSharedData(Context context) {
        _context = context;
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        editor = pref.edit();
    }

    //Setter and getter for accessToken
    public String getAccesToken() {
        // Gives "0" before any setAccessToken, "" after resetToken, and null only if reading
        // throws, because the empty catch keeps the initial value.
        String _authToken = null;
        try {
            _authToken = pref.getString(accessToken, "0");

        } catch (Exception e) {
        }
        return _authToken;
    }

    public void setAccessToken(String data) {
        try {
            // commit() writes to disk on the calling thread, and its boolean result is ignored
            // here.
            editor.putString(accessToken, data);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetToken() {
        try {
            // Clears by storing "" rather than removing the key, so later reads return "" and not
            // the "0" default.
            editor.putString(accessToken, "");
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //Setter and getter for name
    public String getName() {
        String _name = null;
        try {
            // Same defaults as the token: "0" if never set, "" after resetName, null if the read
            // throws.
            _name = pref.getString(name, "0");

        } catch (Exception e) {
        }
        return _name;
    }

    public void setName(String data) {
        try {
            editor.putString(name, data);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetName() {
        try {
            editor.putString(name, "");
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Setter and getter for email
    public String getEmail() {
        String _email = null;
        try {
            _email = pref.getString(email, "0");

        } catch (Exception e) {
        }
        return _email;
    }

    public void setEmail(String data) {
        try {
            editor.putString(email, data);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetEmail() {
        try {
            editor.putString(email, "");
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Setter and getter for branchId
    public void setBranchId(String data) {
        try {
            editor.putString(branchId, data);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetBranchId() {
        try {
            editor.putString(branchId, "");
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getBranchId() {
        String _branchId = null;
        try {
            // Returns the branch id as a string: "0" if never set, "" after resetBranchId.
            _branchId = pref.getString(branchId, "0");

        } catch (Exception e) {
        }
        return _branchId;
    }
}

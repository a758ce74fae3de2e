/*
 * Collects package rows for a booking's cubic-feet weight. Each row is typed in, checked and
 * weighed by calculateData, then stored by addRow into the list that came in the Intent, and Done
 * hands that list back. calculateData leaves its result in calculatorModelData and addRow reads it
 * straight after, so the two must run in that order. position is the only edit-mode state: it is
 * set from the Intent and cleared once the row it points at has been replaced.
 */
package com.lanretor.krcargo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanretor.krcargo.DataModel.BookingData.BookingApiData;
import com.lanretor.krcargo.DataModel.BookingData.CftDatum;
import com.lanretor.krcargo.calculator.calculatormodel.CalculatorModelData;
import com.lanretor.krcargo.model.datalogin.LoginData;
import com.lanretor.krcargo.view.CalculatorView.CalculatorView;

import java.util.ArrayList;

/**
 * CFT calculator started by PackageInfoFragment (request 100): adds rows, or replaces the row at
 * "position" when "fromupdate" is "true", and returns the rows, the booking and "cftWeight".
 */
public class CalculatorAddActivity extends AppCompatActivity implements CalculatorView {

    /**
     * Order matters: the spinner adapter is built from this array, so getSelectedItemPosition
     * indexes straight back into it, and index 0 (cm) is the default that clear() restores.
     */
    private static final String[] UNITS = {"cm", "inch"};
    private static final double KG_PER_CFT = 8;

    private EditText et_pkg, et_length, et_width, et_height;
    private Spinner spin_unit;
    private TextView tv_total, tv_cftweight, btn_add;
    private ArrayList<CftDatum> calculatorDataArraylist;
    private BookingApiData bookingApiData;
    /**
     * -1 means add mode; any other value is the row index that addRow overwrites once.
     */
    private int position = -1;
    private CalculatorModelData calculatorModelData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator_add);
        et_pkg = findViewById(R.id.et_pkg);
        et_length = findViewById(R.id.et_length);
        et_width = findViewById(R.id.et_width);
        et_height = findViewById(R.id.et_height);
        spin_unit = findViewById(R.id.spin_unit);
        tv_total = findViewById(R.id.tv_total);
        tv_cftweight = findViewById(R.id.tv_cftweight);
        btn_add = findViewById(R.id.btn_add);

        ArrayAdapter<String> unitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, UNITS);
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_unit.setAdapter(unitAdapter);

        // This activity edits this list and returns it on Done; a missing extra gives an empty
        // list, so the row count starts at 0.
        calculatorDataArraylist = (ArrayList<CftDatum>) getIntent().getSerializableExtra("calculatorDataArraylist");
        if (calculatorDataArraylist == null) calculatorDataArraylist = new ArrayList<>();
        bookingApiData = (BookingApiData) getIntent().getSerializableExtra("BookingApiData");

        if ("true".equals(getIntent().getStringExtra("fromupdate"))) {
            position = getIntent().getIntExtra("position", -1);
            CftDatum cftDatum = calculatorDataArraylist.get(position);
            et_pkg.setText("" + cftDatum.getPkg());
            et_length.setText("" + cftDatum.getL());
            et_width.setText("" + cftDatum.getW());
            et_height.setText("" + cftDatum.getH());
            // Only "inch", ignoring case, selects index 1; any other unit, or null, falls back to
            // cm.
            spin_unit.setSelection(UNITS[1].equalsIgnoreCase(cftDatum.getUnit()) ? 1 : 0);
            tv_total.setText("Total : " + cftDatum.getTotal());
            btn_add.setText("Update");
        }
        // Runs after the list is loaded so the label shows the incoming rows' count and weight at
        // once.
        showCftWeight();

        findViewById(R.id.btn_calculate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculateData();
            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRow();
            }
        });
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookingApiData.setCftData(calculatorDataArraylist);
                Intent intent = new Intent();
                intent.putExtra("calculatorDataArraylist", calculatorDataArraylist);
                intent.putExtra("BookingApiData", bookingApiData);
                // Sent as text: rows of 9.26 and 24.0 give "33.26".
                intent.putExtra("cftWeight", String.valueOf(cftWeight()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Validates the typed row and keeps it in calculatorModelData (null when invalid).
     */
    @Override
    public void calculateData() {
        // Cleared first so any failed check leaves null, which is how addRow knows not to add a
        // row.
        calculatorModelData = null;
        String pkg = et_pkg.getText().toString().trim();
        String length = et_length.getText().toString().trim();
        String width = et_width.getText().toString().trim();
        String height = et_height.getText().toString().trim();
        // Checks stop at the first empty field, so a single toast names a single field.
        if (pkg.isEmpty()) {
            showValidation("Packages can't be empty");
        } else if (length.isEmpty()) {
            showValidation("Length can't be empty");
        } else if (width.isEmpty()) {
            showValidation("Width can't be empty");
        } else if (height.isEmpty()) {
            showValidation("Height can't be empty");
        } else {
            try {
                long packages = Long.parseLong(pkg);
                double l = Double.parseDouble(length);
                double w = Double.parseDouble(width);
                double h = Double.parseDouble(height);
                String unit = UNITS[spin_unit.getSelectedItemPosition()];
                // Road-freight CFT: cubic feet = L*W*H/1728 in inches or /27000 in cm (the trade's
                // 30 cm foot), charged at 8 kg per cubic foot, times the packages.
                double cubicFeet = l * w * h / (unit.equals("inch") ? 1728 : 27000);
                // Rounded to two places. For 10×10×10 inch and 2 packages: 1000/1728 = 0.5787 cft,
                // ×8 = 4.6296, ×2 = 9.2593, ×100 rounds to 926, giving 9.26. For 30×30×30 cm and 3
                // packages: exactly 1 cft, giving 24.0.
                double weight = Math.round(cubicFeet * KG_PER_CFT * packages * 100) / 100.0;
                calculatorModelData = new CalculatorModelData(packages, l, w, h, unit, weight);
                tv_total.setText("Total : " + weight);
            } catch (NumberFormatException e) {
                showValidation("Enter valid numbers");
            }
        }
    }

    private void addRow() {
        // Parses the fields again rather than reusing an earlier Calculate press, so edits made
        // after that press are used.
        calculateData();
        if (calculatorModelData == null) return;
        CftDatum cftDatum = new CftDatum();
        // Narrowed from long to fit CftDatum's Integer pkg.
        cftDatum.setPkg((int) calculatorModelData.getPackages());
        cftDatum.setL(calculatorModelData.getLength());
        cftDatum.setW(calculatorModelData.getWidth());
        cftDatum.setH(calculatorModelData.getHeight());
        cftDatum.setUnit(calculatorModelData.getUnits());
        cftDatum.setTotal(calculatorModelData.getWeight());
        // Update mode replaces one row and then returns to add mode, so the next press appends a
        // new row.
        if (position >= 0) {
            calculatorDataArraylist.set(position, cftDatum);
            position = -1;
            btn_add.setText("Add");
        } else {
            calculatorDataArraylist.add(cftDatum);
        }
        clear();
        showCftWeight();
    }

    private double cftWeight() {
        double sum = 0;
        for (CftDatum cftDatum : calculatorDataArraylist) {
            sum += cftDatum.getTotal();
        }
        // Row totals are already rounded; the sum is rounded again because adding doubles can
        // leave long fractions.
        return Math.round(sum * 100) / 100.0;
    }

    private void showCftWeight() {
        tv_cftweight.setText("Rows : " + calculatorDataArraylist.size() + "   CFT Weight : " + cftWeight());
    }

    @Override
    public void clear() {
        et_pkg.setText("");
        et_length.setText("");
        et_width.setText("");
        et_height.setText("");
        // Back to cm, index 0 of UNITS.
        spin_unit.setSelection(0);
        tv_total.setText("");
        calculatorModelData = null;
    }

    @Override
    public void showValidation(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void adddata(LoginData loginData) {
    }
}

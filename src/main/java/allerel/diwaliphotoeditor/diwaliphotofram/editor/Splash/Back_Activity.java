/*
 * An exit screen with two buttons that share one click handler. Stay reopens the launcher and
 * closes this screen; exit finishes every activity in the task's affinity.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;

/**
 * The exit screen: leave the app, or go back to the launcher.
 */
public class Back_Activity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        findViewById(R.id.btnExit).setOnClickListener(this);
        findViewById(R.id.btnStay).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnStay) {
            startActivity(new Intent(this, Starting_Activity.class));
            // finish() takes this screen off the back stack, so back from the launcher does not
            // return here.
            finish();
        } else if (v.getId() == R.id.btnExit) {
            finishAffinity();
        }
    }
}

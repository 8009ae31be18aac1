package allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash;

import androidx.appcompat.app.AppCompatActivity;

public class Back_Activity extends AppCompatActivity {
}

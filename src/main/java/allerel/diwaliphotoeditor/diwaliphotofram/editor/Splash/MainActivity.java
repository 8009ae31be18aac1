package allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}

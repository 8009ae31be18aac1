package allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class FreeCropActivity extends AppCompatActivity {
}

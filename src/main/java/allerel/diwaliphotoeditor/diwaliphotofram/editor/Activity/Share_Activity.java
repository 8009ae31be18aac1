package allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class Share_Activity extends AppCompatActivity {
}

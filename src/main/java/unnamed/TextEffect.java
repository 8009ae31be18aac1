package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Shader;

public class TextEffect {
    public TextEffect(Activity activity, Point size) { }
    public Shader firstShader() { return null; }
    public Shader secondShader() { return null; }
    public Shader thirdShader() { return null; }
}

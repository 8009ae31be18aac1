package unnamed;

import android.view.View;
import android.widget.AdapterView;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash.Starting_Activity;

public class GridItemClickListener implements AdapterView.OnItemClickListener {
    public GridItemClickListener(Starting_Activity activity) { }
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { }
}

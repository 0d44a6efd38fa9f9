// Stand-in for cn.kevin.floatingeditor.EditorHolder (FloatingEditor, not served here): the layout
// of a floating editor and the ids of its cancel view, submit view and EditText.
package cn.kevin.floatingeditor;

import java.io.Serializable;

public class EditorHolder implements Serializable {

    final int layoutResId;
    final int cancelViewId;
    final int submitViewId;
    final int editTextId;

    public EditorHolder(int layoutResId, int cancelViewId, int submitViewId, int editTextId) {
        this.layoutResId = layoutResId;
        this.cancelViewId = cancelViewId;
        this.submitViewId = submitViewId;
        this.editTextId = editTextId;
    }
}

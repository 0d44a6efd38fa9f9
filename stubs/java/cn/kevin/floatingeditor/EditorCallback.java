// Stand-in for cn.kevin.floatingeditor.EditorCallback (FloatingEditor, not served here): what an
// editor opened by FloatEditorActivity.openEditor tells its opener. Each editor ends with exactly
// one onCancel or onSubmit.
package cn.kevin.floatingeditor;

import android.view.ViewGroup;

public interface EditorCallback {

    /**
     * The editor's layout has been inflated and added to parent.
     */
    void onAttached(ViewGroup parent);

    /**
     * The editor was closed without submitting (cancel view, back key or a tap outside the
     * layout); content is the text it held.
     */
    void onCancel(String content);

    /**
     * The submit view was tapped; content is the text as typed.
     */
    void onSubmit(String content);
}

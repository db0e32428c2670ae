/*
 * Inflates the connecting layout once and looks up its three views, giving ConnectingActivity
 * typed fields instead of repeated lookups. Each field's type must match the view in the layout,
 * because findViewById's result is cast to that type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.cornvpnnnnnsl.jimboj.R;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;
import com.selrabex.jimbo2023.app.ui.cv.TextViewExtraBold;

/** The views of the activity_connecting layout. */
public final class ActivityConnectingBinding {
    public final View root;
    public final ButtonRegular btnCancel;
    public final TextViewExtraBold txtStatus;
    public final ButtonRegular btnAllServers;

    private ActivityConnectingBinding(View root) {
        this.root = root;
        btnCancel = root.findViewById(R.id.btnCancel);
        txtStatus = root.findViewById(R.id.txtStatus);
        btnAllServers = root.findViewById(R.id.btnAllServers);
    }

    public static ActivityConnectingBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent; the caller attaches the root, as ConnectingActivity does with
        // setContentView.
        return new ActivityConnectingBinding(inflater.inflate(R.layout.activity_connecting, null, false));
    }
}

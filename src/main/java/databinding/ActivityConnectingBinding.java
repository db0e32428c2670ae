package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.cornvpnnnnnsl.jimboj.R;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;
import com.selrabex.jimbo2023.app.ui.cv.TextViewExtraBold;

/** The views of the activity_connecting layout. */
public final class ActivityConnectingBinding {
    public final View root;
    /** The cancel button. */
    public final ButtonRegular d;
    /** The status text. */
    public final TextViewExtraBold h;
    public final ButtonRegular btnAllServers;

    private ActivityConnectingBinding(View root) {
        this.root = root;
        d = root.findViewById(R.id.btnCancel);
        h = root.findViewById(R.id.txtStatus);
        btnAllServers = root.findViewById(R.id.btnAllServers);
    }

    public static ActivityConnectingBinding inflate(LayoutInflater inflater) {
        return new ActivityConnectingBinding(inflater.inflate(R.layout.activity_connecting, null, false));
    }
}

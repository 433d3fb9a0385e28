/*
 * Lists installed apps by package name, each with its icon, its label and an uninstall button that
 * hands the package to the system's uninstall screen. The package list is only read here, and
 * icons and labels are looked up from the package name on every bind.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordezo.prasarbharati.R;
import com.google.android.material.button.MaterialButton;

import app.util.InstalledAppHelper;

import java.util.List;

public class UninstallAppsAdapter extends RecyclerView.Adapter<UninstallAppsAdapter.UninstallViewHolder> {

    public final List<String> packageNames;
    public final Context context;

    public UninstallAppsAdapter(Context context, List<String> packageNames) {
        this.context = context;
        this.packageNames = packageNames;
    }

    @Override
    public void onBindViewHolder(UninstallViewHolder holder, int position) {

        // A helper is created on each bind and resolves the icon and label from the package name
        // every time a row binds.
        InstalledAppHelper appHelper = new  InstalledAppHelper(context);
        String packageName = packageNames.get(position);

        Drawable appIcon = appHelper.getAppIcon(packageName);
        String appLabel = appHelper.getAppLabel(packageName);



        holder.label.setText(appLabel);
        holder.packageName.setText(packageName);
        holder.icon.setImageDrawable(appIcon);
        holder.uninstallButton.setOnClickListener(v -> onUninstallClick(packageName, v));
    }

    @Override
    public UninstallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_view_uninstall_apps, parent, false);

        return new UninstallViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return packageNames.size();
    }

    /**
     * ACTION_DELETE with a "package:" URI, such as "package:com.example.app", asks the system to
     * show its uninstall confirmation for that package.
     */
    private void onUninstallClick(String packageName, View v) {
        Intent intent = new Intent(Intent.ACTION_DELETE);
        intent.setData(Uri.parse("package:" + packageName));
        // NEW_TASK is required when starting an activity from a context that is not an Activity,
        // and this adapter holds only a plain Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static class UninstallViewHolder extends RecyclerView.ViewHolder {

        public TextView label, packageName;
        public CardView card;
        public ImageView icon;
        public MaterialButton uninstallButton;

        public UninstallViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.card_view);
            label = itemView.findViewById(R.id.app_label);
            packageName = itemView.findViewById(R.id.app_package);
            icon = itemView.findViewById(R.id.iv_icon);
            uninstallButton = itemView.findViewById(R.id.ib_uninstall);
        }
    }
}

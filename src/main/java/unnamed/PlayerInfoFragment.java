/*
 * Builds the Info tab's view from the PlayerInfo stored in the fragment's arguments under
 * "playerkey". Each profile string goes into its own TextView of fragment_player_info, and Glide
 * loads the picture at info.image with a placeholder drawable. Nothing is fetched here, so the
 * arguments must be set before the fragment is shown.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belnebex.livescore.fastliveline.livecricket.R;
import com.bumptech.glide.Glide;

/** The player screen's "Info" tab: picture and profile of the PlayerInfo under "playerkey". */
public class PlayerInfoFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_info, container, false);
        // requireArguments throws IllegalStateException when no arguments were set. The cast
        // expects a PlayerInfo under "playerkey"; if nothing is stored there, info is null and the
        // setText calls below throw.
        PlayerInfo info = (PlayerInfo) requireArguments().getSerializable("playerkey");
        ((TextView) view.findViewById(R.id.info_name)).setText(info.name);
        ((TextView) view.findViewById(R.id.info_full_name)).setText(info.fullName);
        ((TextView) view.findViewById(R.id.info_born)).setText(info.born);
        ((TextView) view.findViewById(R.id.info_birth_place)).setText(info.birthPlace);
        ((TextView) view.findViewById(R.id.info_role)).setText(info.role);
        ((TextView) view.findViewById(R.id.info_batting_style)).setText(info.battingStyle);
        ((TextView) view.findViewById(R.id.info_bowling_style)).setText(info.bowlingStyle);
        ((TextView) view.findViewById(R.id.info_teams)).setText(info.teams);
        // Glide.with(this) ties the load to this fragment's lifecycle. The placeholder drawable is
        // shown while the image at info.image is being loaded.
        Glide.with(this).load(info.image).placeholder(R.drawable.player_placeholder)
                .into((ImageView) view.findViewById(R.id.info_image));
        return view;
    }
}

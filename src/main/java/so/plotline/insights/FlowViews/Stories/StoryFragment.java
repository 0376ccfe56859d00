package so.plotline.insights.FlowViews.Stories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import common.ImageLoadListener;
import common.R;
import common.StoryData;
import o.StoryNavigationListener;

/**
 * One story page. A small preview from storyData shows while the full image at the argument URL
 * loads, and the full image then fades in.
 */
public class StoryFragment extends Fragment {
    private StoryData storyData = new StoryData();
    Boolean paused = false;
    StoryNavigationListener listener;

    /**
     * The URL lives in the arguments bundle, so it survives fragment recreation. storyData and the
     * listener are not saved there and must be set again.
     */
    public static StoryFragment newInstance(String imageUrl) {
        StoryFragment fragment = new StoryFragment();
        Bundle args = new Bundle();
        args.putString("story_url", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    public void setStoryData(StoryData storyData) {
        this.storyData = storyData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.plotline_story_fragment_layout, container, false);
        ImageView storyImage = view.findViewById(R.id.story_image);
        ImageView loader = view.findViewById(R.id.story_loader);
        String url = getArguments().getString("story_url");

        Glide.with(this)
                .load(storyData.imageUrl)
                .override(200, 200)
                .into(loader);

        // The image starts fully transparent so the fade can run from 0 to 1.
        storyImage.setAlpha(0f);

        Glide.with(this)
                .load(url)
                .dontAnimate()
                .listener(new ImageLoadListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Target target, boolean isFirstResource) {
                        return onImageReady();
                    }

                    public boolean onImageReady() {
                        // setListener must have been called before the image finishes loading.
                        listener.onStoryShown();
                        loader.setVisibility(View.GONE);
                        storyImage.animate().alpha(1f).setDuration(300).start();
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Target target) {
                        // On failure, the loader stays visible and the image stays transparent.
                        return false;
                    }
                })
                .into(storyImage);

        view.setOnTouchListener(new StoryTouchListener(this, storyImage));
        return view;
    }

    public void setListener(StoryNavigationListener listener) {
        this.listener = listener;
    }
}

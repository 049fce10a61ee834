package com.tech.shs_khoor.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.tech.shs_khoor.AppTest;
import com.tech.shs_khoor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.tech.shs_khoor.activity.HomeworkTest.list;
import static com.tech.shs_khoor.activity.HomeworkTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23 gallery. */
public class GalleryTest extends AppTest {

    @Test
    public void folderOpensItsImagesAndTapShowsFullImage() {
        loggedIn();
        FolderActivity folders = launch(FolderActivity.class);
        waitForText(folders, "Sports Day");
        assertEquals(List.of("Annual Day 2026"), texts(row(folders, 0)));
        assertEquals(List.of("Sports Day"), texts(row(folders, 1)));

        row(folders, 0).findViewById(R.id.ivFolderName).performClick();
        Intent next = waitForStarted(folders);
        assertEquals(GalleryActivity.class.getName(), next.getComponent().getClassName());
        GalleryActivity gallery = launch(GalleryActivity.class, next);
        waitFor(() -> list(gallery).getAdapter() != null && row(gallery, 1) != null);
        // folder 1 holds gallery1.png (orange f39c12) and gallery2.png (green 16a085); folder 2's gallery3.png is d35400
        assertEquals(2, list(gallery).getAdapter().getItemCount());
        assertEquals(0xfff39c12, colour(row(gallery, 0).findViewById(R.id.profile_image)));
        assertEquals(0xff16a085, colour(row(gallery, 1).findViewById(R.id.profile_image)));

        row(gallery, 1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0xff16a085, colour(dialog.findViewById(R.id.ivGalleryImage)));
        dialog.findViewById(R.id.ivclose).performClick();
        assertFalse(dialog.isShowing());
    }

    /** The colour of the image Picasso put in the view, once it replaced the placeholder. */
    private static int colour(ImageView view) {
        // Picasso hands finished images over in batches 200 ms apart, by the looper clock, which
        // Robolectric moves only when told.
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            return view.getDrawable() instanceof BitmapDrawable;
        });
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(3, 3);
    }
}

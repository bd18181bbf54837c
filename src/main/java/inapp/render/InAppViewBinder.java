/*
 * Binds an in-app message model to an inflated view tree. Each style method finds a view by id and
 * applies text, colour, size, layout rules or a drawable taken from the shared message. Where an
 * action string is present, it attaches an ActionClickListener that passes that string with the
 * message to the shared callback. Image files for the picture, background and button are looked up
 * through FileManager, keyed by the asset and message.c_4, and decoded in a Runnable posted to the
 * view, so they load after the calling method returns and only log their failures under the MKTO
 * tag. Colour strings are parsed with Color.parseColor, which throws on a malformed value outside
 * those Runnables.
 */
package inapp.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.marketo.R;
import com.marketo.errors.MktoException;
import com.marketo.inapp.models.InAppBackground;
import com.marketo.inapp.models.InAppButton;
import com.marketo.inapp.models.InAppCloseButton;
import com.marketo.inapp.models.InAppImage;
import com.marketo.inapp.models.InAppMessage;
import com.marketo.inapp.models.InAppText;
import com.marketo.inapp.views.CloseButton;
import com.marketo.inapp.views.ScalableImageView;

import action.ActionClickListener;
import action.ButtonShapes;
import action.InAppActionCallback;
import drawable.RoundedCornerDrawable;
import util.DisplayUtils;
import util.FileManager;

import java.io.File;

/**
 * Holds the context, message and callback read by every style method; context is not final and can
 * be reassigned after construction.
 */
public abstract class InAppViewBinder {
    public Context context;
    public final InAppMessage message;
    public final InAppActionCallback clickListener;

    public InAppViewBinder(Context context, InAppActionCallback clickListener, InAppMessage message) {
        this.context = context;
        this.message = message;
        this.clickListener = clickListener;
    }

    /**
     * text.d must be non-null: "start" gives LEFT, "end" RIGHT, and "center" or any other value
     * CENTER, compared case-insensitively.
     */
    public final void styleText(InAppText text, TextView v) {
        if (text.d.equalsIgnoreCase("start")) {
            v.setGravity(Gravity.LEFT);
        } else if (text.d.equalsIgnoreCase("center")) {
            v.setGravity(Gravity.CENTER);
        } else if (text.d.equalsIgnoreCase("end")) {
            v.setGravity(Gravity.RIGHT);
        } else {
            v.setGravity(Gravity.CENTER);
        }

        SpannableString spannable = new SpannableString(text.a);
        // Each span covers the whole string, so underline, bold and italic can all apply at once.
        if (text.g) spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
        if (text.f) spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), 0);
        if (text.e) spannable.setSpan(new StyleSpan(Typeface.ITALIC), 0, spannable.length(), 0);

        v.setText(spannable);
        // setTextSize reads the value in sp; larger sizes allow fewer lines: above 30 gives 1,
        // above 20 up to 30 gives 2, otherwise 3, so size 24 gets 2 lines.
        v.setTextSize(text.b);
        int maxLines = 3;
        if (text.b > 30) {
            maxLines = 1;
        } else if (text.b > 20) {
            maxLines = 2;
        }
        v.setMaxLines(maxLines);
        v.setTextColor(Color.parseColor(text.c));

        String action = text.h;
        // The listener is only attached when text.h is non-null.
        if (action != null) {
            v.setOnClickListener(new ActionClickListener(action, message, clickListener));
        }
    }

    /**
     * message.m.d of "start" puts the button on the start side; any other value puts it on the end
     * side. With message.h of 1, 2 or 3 and style STYLE5, the button is pinned to the top corner
     * of layout_content with no margins. Otherwise it goes to the top corner of the parent. Left
     * and right rules pass through mapCloseButtonRule, so they become start and end and mirror in
     * right-to-left layouts.
     */
    public final void styleCloseButton(View rootView) {
        CloseButton closeButton = rootView.findViewById(R.id.layout_close_button);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        int position = message.h;
        String horizontalPadding = message.m.d;

        if ((position == 1 || position == 2 || position == 3) && message.m.a == InAppCloseButton.b_2.STYLE5) {
            if (horizontalPadding.equalsIgnoreCase("start")) {
                params.addRule(mapCloseButtonRule(RelativeLayout.ALIGN_LEFT), R.id.layout_content);
                params.addRule(RelativeLayout.ALIGN_TOP, R.id.layout_content);
            } else {
                params.addRule(mapCloseButtonRule(RelativeLayout.ALIGN_RIGHT), R.id.layout_content);
                params.addRule(RelativeLayout.ALIGN_TOP, R.id.layout_content);
            }
            params.setMargins(0, 0, 0, 0);
            params.setMarginEnd(0);
            params.setMarginStart(0);
        } else {
            if (horizontalPadding.equalsIgnoreCase("start")) {
                params.addRule(mapCloseButtonRule(RelativeLayout.ALIGN_PARENT_LEFT));
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            } else {
                params.addRule(mapCloseButtonRule(RelativeLayout.ALIGN_PARENT_RIGHT));
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            }
        }

        // The params are set again so the rules added above take effect.
        closeButton.setLayoutParams(params);
        closeButton.setStyle(message.m.a);
        closeButton.setTint(Color.parseColor(message.m.b));
        // Unlike the other listeners, this one is attached whatever message.m.c holds.
        closeButton.setOnClickListener(new ActionClickListener(message.m.c, message, clickListener));
    }


    /**
     * Margins are image.c dp plus message.k.f dp when message.k exists, each converted and
     * truncated to int before adding, and applied to the left, top and right only.
     */
    public final void styleImage(View rootView) {
        ImageView imageView = rootView.findViewById(R.id.layout_image);
        InAppImage image = message.l;

        int paddingDp = 0;
        if (message.k != null) {
            paddingDp = (int) DisplayUtils.dpToPx(message.k.f);
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        int marginPx = (int) DisplayUtils.dpToPx(image.c) + paddingDp;
        params.setMargins(marginPx, marginPx, marginPx, 0);
        imageView.setLayoutParams(params);
        // Colour 0 is fully transparent.
        imageView.setBackgroundColor(0);

        // Handle scaling
        InAppImage.b_2 scale = image.b;
        // Only a ScalableImageView receives image.b; a plain ImageView, or a null image.b, gets
        // CENTER_CROP.
        if (scale != null) {
            if (imageView instanceof ScalableImageView) {
                ((ScalableImageView) imageView).setScale(scale);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The file lookup and decode happen later in this Runnable, so the image and message
        // fields are read when it runs, not when styleImage is called.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    FileManager fileManager = FileManager.getInstance(context.getPackageName());
                    File imageFile = fileManager.getFile(image.a, message.c_4);
                    // A missing file leaves the current drawable in place; only a file that fails
                    // to decode clears it.
                    if (imageFile != null && imageFile.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());

                        if (bitmap != null) {
                            RoundedCornerDrawable roundedImg = new RoundedCornerDrawable(bitmap);
                            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
                            if (scaleType == null) {
                                scaleType = ImageView.ScaleType.FIT_CENTER;
                            }
                            // The drawable is always centre-cropped, and image.f is used as the
                            // border width as given, while image.d sets the corner radius.
                            if (roundedImg.scaleType != scaleType) {
                                roundedImg.scaleType = scaleType;
                                roundedImg.applyScaleType();
                            }
                            roundedImg.setBorderColor(Color.parseColor(image.e));
                            roundedImg.borderWidth = image.f;
                            roundedImg.borderPaint.setStrokeWidth(roundedImg.borderWidth);
                            roundedImg.setCornerRadius((float) image.d);
                            imageView.setImageDrawable(roundedImg);
                        } else {
                            imageView.setImageDrawable(null);
                        }
                    }
                } catch (MktoException mktoException) {
                    // Errors are only logged; the view keeps whatever drawable it had.
                    Log.e("MKTO", mktoException.getMessage());
                } catch (Exception e) {
                    Log.e("MKTO", e.getMessage());
                }
            }
        });

        // Set click listener
        String action = image.g;
        // The listener is only attached when image.g is non-null.
        if (action != null) {
            imageView.setOnClickListener(new ActionClickListener(action, message, clickListener));
        }
    }

    /**
     * Reads message.k without a null check. Step 1 runs only for a non-empty background.b and uses
     * background.f as given for both the stroke width and the margins, so f = 3 gives a 3 px
     * stroke and 3 px margins on all sides.
     */
    public final void styleBackground(View rootView) {
        View backgroundLayout = rootView.findViewById(R.id.layout_background);
        InAppBackground background = message.k;

        // Step 1: Set background color and stroke
        if (!TextUtils.isEmpty(background.b)) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(Color.parseColor(background.b));
            gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(background.e));
            gradientDrawable.setStroke(background.f, Color.parseColor(background.d));
            backgroundLayout.setBackground(gradientDrawable);
            ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams) backgroundLayout.getLayoutParams();
            int borderWidthPx = background.f;
            params.setMargins(borderWidthPx, borderWidthPx, borderWidthPx, borderWidthPx);
        }

        // Step 2: Load and set background image if available
        if (!TextUtils.isEmpty(background.a)) {
            // When both a colour and an image are set, the image drawable later replaces the
            // gradient background, so only step 1's margins remain from it.
            backgroundLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        FileManager fileManager = FileManager.getInstance(context.getPackageName());
                        File backgroundFile = fileManager.getFile(background.a, message.c_4);

                        if (backgroundFile != null && backgroundFile.exists()) {
                            Bitmap bitmap = BitmapFactory.decodeFile(backgroundFile.getAbsolutePath());

                            if (bitmap != null) {
                                RoundedCornerDrawable drawable = new RoundedCornerDrawable(bitmap);
                                ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
                                if (scaleType == null) {
                                    scaleType = ImageView.ScaleType.FIT_CENTER;
                                }
                                if (drawable.scaleType != scaleType) {
                                    drawable.scaleType = scaleType;
                                    drawable.applyScaleType();
                                }
                                drawable.setBorderColor(Color.parseColor(background.d));
                                // Here both the border width and the corner radius go through
                                // dpToPx.
                                drawable.borderWidth = DisplayUtils.dpToPx(background.f);
                                drawable.borderPaint.setStrokeWidth(drawable.borderWidth);
                                drawable.setCornerRadius(DisplayUtils.dpToPx(background.e));
                                backgroundLayout.setBackground(drawable);
                            }
                        }
                    } catch (MktoException mktoException) {
                        Log.e("MKTO", mktoException.getMessage());
                    } catch (Exception e) {
                        Log.e("MKTO", e.getLocalizedMessage());
                    }
                }
            });
        }

        // Step 3: Set click listener if an action is defined
        String action = background.c;
        // The listener is only attached when background.c is non-null.
        if (action != null) {
            backgroundLayout.setOnClickListener(new ActionClickListener(action, message, clickListener));
        }
    }

    public final void applyButtonCornerRadius(GradientDrawable drawable, InAppButton button) {
        // Results 0, 1 and 2 give radii of 0, 8 and 28 dp; any other result leaves the drawable's
        // radius as it was.
        switch (ButtonShapes.ordinal(button.h)) {
            case 0:
                drawable.setCornerRadius(DisplayUtils.dpToPx(0));
                break;

            case 1:
                drawable.setCornerRadius(DisplayUtils.dpToPx(8));
                break;

            case 2:
                drawable.setCornerRadius(DisplayUtils.dpToPx(28));
                break;
        }
    }

    /**
     * Applies styling to a button (text style, color, background, etc.).
     */
    public final void styleButton(final InAppButton inAppButton, Button button) {
        // Step 1: Set text and text style (underline, bold, italic)
        SpannableString spannable = new SpannableString(inAppButton.e_3);
        if (inAppButton.k) spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
        if (inAppButton.i) spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), 0);
        if (inAppButton.j) spannable.setSpan(new StyleSpan(Typeface.ITALIC), 0, spannable.length(), 0);

        button.setText(spannable);
        button.setTextSize(inAppButton.g);
        button.setTextColor(Color.parseColor(inAppButton.f));
        // This listener is always attached, using inAppButton.l.
        button.setOnClickListener(new ActionClickListener(inAppButton.l, message, clickListener));

        // Step 2: If there's a background image, load it asynchronously.
        if (inAppButton.d != null) {
            // With an image in inAppButton.d, the colour, border, shape and gradient below are
            // skipped; the bitmap drawable becomes the whole background, and nothing is set if the
            // file is missing or cannot be decoded.
            button.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        FileManager fileManager = FileManager.getInstance(context.getPackageName());
                        File buttonFile = fileManager.getFile(inAppButton.d, message.c_4);

                        if (buttonFile != null && buttonFile.exists()) {
                            Bitmap bitmap = BitmapFactory.decodeFile(buttonFile.getAbsolutePath());

                            if (bitmap != null) {
                                RoundedCornerDrawable drawable = new RoundedCornerDrawable(bitmap);
                                button.setBackground(drawable);
                            }
                        }
                    } catch (MktoException mktoException) {
                        Log.e("MKTO", mktoException.getMessage());
                    } catch (Exception e) {
                        Log.e("MKTO", e.getMessage());
                    }
                }
            });
        } else {
            // Step 3: No background image — create and apply a layered shape drawable
            GradientDrawable backgroundColor = new GradientDrawable();
            backgroundColor.setColor(Color.parseColor(inAppButton.a));

            // Optional solid white border
            if (inAppButton.c) {
                // The white stroke is 2 px, not converted from dp.
                backgroundColor.setStroke(2, Color.WHITE);
            }

            // Both layers get the same radius, so the gradient stays inside the rounded fill.
            applyButtonCornerRadius(backgroundColor, inAppButton);

            LayerDrawable finalDrawable;

            if (inAppButton.b) {
                // With vertical gradient
                int[] colors = {
                        context.getResources().getColor(R.color.gradient_start),
                        context.getResources().getColor(R.color.gradient_end)
                };
                // Gradient colours come from app resources, not from the message, and vary from
                // top to bottom.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                applyButtonCornerRadius(gradientDrawable, inAppButton);

                // Later layers draw on top, so the gradient covers the solid fill wherever its
                // colours are opaque.
                finalDrawable = new LayerDrawable(new Drawable[]{backgroundColor, gradientDrawable});
            } else {
                // No gradient
                finalDrawable = new LayerDrawable(new Drawable[]{backgroundColor});
            }
            button.setBackground(finalDrawable);
        }
    }

    // Maps left/right alignment rules to their start/end counterparts
    public final int mapCloseButtonRule(int rule) {
        // e.g. ALIGN_PARENT_RIGHT becomes ALIGN_PARENT_END, while ALIGN_TOP or any other rule is
        // returned unchanged.
        switch (rule) {
            case RelativeLayout.ALIGN_LEFT:
                return RelativeLayout.ALIGN_START;
            case RelativeLayout.ALIGN_RIGHT:
                return RelativeLayout.ALIGN_END;
            case RelativeLayout.ALIGN_PARENT_LEFT:
                return RelativeLayout.ALIGN_PARENT_START;
            case RelativeLayout.ALIGN_PARENT_RIGHT:
                return RelativeLayout.ALIGN_PARENT_END;
            default:
                return rule;
        }
    }
}

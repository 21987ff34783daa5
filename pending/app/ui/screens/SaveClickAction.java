/*
 * Starts one of three launches on a captured ResultLauncher. Kind 0 requests the audio recording
 * permission, kind 1 asks for audio files, and any other kind asks for PDF, JPEG, PNG or WebP
 * files.
 */
package app.ui.screens;

public final class SaveClickAction implements functions.Action {
    public final int kind;
    public final launch.ResultLauncher launcher;

    public SaveClickAction(launch.ResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        core.UnitValue unit = core.UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kind 0 passes a single permission string, while the other kinds pass a MIME-type
                // array. The launcher must therefore be built for the input shape its kind sends.
                this.launcher.launch("android.permission.RECORD_AUDIO", null);
                return unit;
            case 1:
                String[] audioTypes = new String[]{"audio/*"};
                this.launcher.launch(audioTypes, null);
                return unit;
            default:
                String[] documentTypes = new String[]{"application/pdf", "image/jpeg", "image/png", "image/webp"};
                this.launcher.launch(documentTypes, null);
                return unit;
        }
    }
}

package dialog;

public final class SubtitlePicker {
    public final Object player;
    public final Object chooser;
    public final Object dialog;

    public SubtitlePicker(Object player, Object chooser, Object dialog) {
        this.player = player;
        this.chooser = chooser;
        this.dialog = dialog;
    }
}

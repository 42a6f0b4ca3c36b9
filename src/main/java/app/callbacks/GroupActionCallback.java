package app.callbacks;

import com.seldavik.zed.data.models.Group;

/**
 * What a group row does: a tap opens the group's home, the share icon shares its code.
 */
public interface GroupActionCallback {
    void openGroupHome(Group group);

    void shareGroup(Group group);
}

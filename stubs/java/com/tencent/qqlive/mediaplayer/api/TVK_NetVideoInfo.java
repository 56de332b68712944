// Stand-in: the video SDK's answer about a video from the server: its definitions and the one playing.
package com.tencent.qqlive.mediaplayer.api;

import java.util.ArrayList;

public class TVK_NetVideoInfo {

    /** One definition: its key (e.g. "shd"), the name shown (e.g. "超清 720P") and its id. */
    public static class DefnInfo {
        private final String defn;
        private final String defnName;
        private final int defnId;

        public DefnInfo(String defn, String defnName, int defnId) {
            this.defn = defn;
            this.defnName = defnName;
            this.defnId = defnId;
        }

        public String getmDefn() {
            return defn;
        }

        public String getmDefnName() {
            return defnName;
        }

        public int getmDefnId() {
            return defnId;
        }
    }

    /** A recommended video the SDK's own controller offers; the stand-in has no such controller. */
    public static class RecommadInfo {
    }

    private final ArrayList<DefnInfo> definitions;
    private final DefnInfo current;

    public TVK_NetVideoInfo(ArrayList<DefnInfo> definitions, DefnInfo current) {
        this.definitions = definitions;
        this.current = current;
    }

    public ArrayList<DefnInfo> getDefinitionList() {
        return definitions;
    }

    public DefnInfo getCurDefinition() {
        return current;
    }
}

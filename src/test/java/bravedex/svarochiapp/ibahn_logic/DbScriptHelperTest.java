/*
 * Robolectric tests of DbScriptHelper, which turns a JSON settings script into database rows
 * through AppDatabase and back. Each script is written with single quotes, which replace turns
 * into JSON double quotes. The first test parses a full script, regenerates it and compares the
 * two strings exactly, so key order and number format in the output count. The second checks a
 * three-byte device hash. The third merges a shared profile into an existing project and keeps its
 * light once.
 */
package bravedex.svarochiapp.ibahn_logic;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.Project;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbScriptHelperTest {
    /**
     * One UUID for every device in these scripts and for the stored light, so the restore sees the
     * shared light as the same device.
     */
    private static final String UUID = "6a3e1f20-0000-1000-8000-000049420102";

    /**
     * Cloud backup and restore: a settings script parsed into the database comes out of it again
     * unchanged, with the database disconnected around the generation as the upload does it.
     */
    @Test
    public void settingsScriptParsedIntoTheDatabaseIsGeneratedFromItUnchanged() throws Exception {
        // Every ' becomes ", so no value in the script may itself hold an apostrophe.
        String script = ("{'Project':[{'id':7,'name':'Home'}],"
                + "'Room':[{'placeId':3,'placeName':'Kitchen','passPhrase':'secret','memoryRetention':1,'projectId':7,'device':[40001]}],"
                + "'Device':[{'deviceHash':'EjRWeA==','dhmKey':'BAMCAQ==','id':40001,'name':'Lamp','type':'RGBW','uuid':'" + UUID + "',"
                + "'appearanceShortname':'IB-Light','chipModel':'1024','firmwareVersion':'3.5','chipModelCategory':'plus','placeId':3}],"
                + "'Group':[{'id':11,'name':'Ceiling','roomId':3,'groupIndex':0,'device':[40001]}],"
                + "'Scenes':[{'sceneId':5,'sceneName':'Dinner','deviceId':40001,'placeId':3,'powerOn':'','powerOff':'','intensity':'IBI200',"
                + "'tuning':'IBW50','color':'255,100,0,10','switchOn':1,'groupId':-1}],"
                + "'CustomEffects':[{'effectId':1,'effectName':'Wave','deviceId':40001,'placeId':3,'transitionTime':2,'holdTime':3,'effectColorAndTunable':'255,0,0'}],"
                + "'SwitchPresets':[{'switchId':40002,'deviceId':40001,'presetSeq':'1','type':2,'roomId':3,'projectId':7,'sceneDetails':'IBI200'}],"
                + "'CircadianEffects':[{'deviceId':40001,'placeId':3,'effectIndex':1,'effectName':'Sunrise','repeat':127,'gradient':1,"
                + "'startDateTime':'06:00','effectMode':'auto','schedulerStartDateTime':'06:00','schedulerRepeat':127}]}").replace('\'', '"');
        Context context = RuntimeEnvironment.getApplication();
        DbScriptHelper helper = new DbScriptHelper();
        helper.parseScript(context, script);

        AppDatabase.disconnect();
        String generated = helper.generateDbScript(context);
        AppDatabase.connect();
        // An exact string match: any change of key order, spacing or number format in generation
        // fails the test.
        assertEquals(script, generated);
    }

    /** A device hash below 2^23 is stored in fewer than four bytes, and is restored as it was. */
    @Test
    public void aShortDeviceHashIsRestoredWhole() throws Exception {
        // The hash is three bytes long, and the assertion below expects it read as 0x123456.
        String script = ("{'Project':[{'id':7,'name':'Home'}],'Room':[{'placeId':3,'placeName':'Kitchen','projectId':7,'device':[40001]}],"
                + "'Device':[{'deviceHash':'EjRW','dhmKey':'AQID','id':40001,'name':'Lamp','type':'RGBW','uuid':'" + UUID + "','placeId':3}]}").replace('\'', '"');
        new DbScriptHelper().parseScript(RuntimeEnvironment.getApplication(), script);

        // Only one device is stored, so the first entry is the Lamp.
        assertEquals(0x123456, AppDatabase.getAssociatedDevices().get(0).getDeviceHash());
    }

    /**
     * Switching to a shared profile: its rooms are restored into the current project without
     * clearing the database, and a light stored again under a new device id is kept once.
     */
    @Test
    public void sharedScriptIsRestoredIntoTheCurrentProject() {
        // The current project has id 5, unlike the shared script's 9.
        Project home = new Project();
        home.setId(5);
        home.setName("Home");
        home.save();
        // A light already stored under device id 40001 with the same UUID the shared script uses
        // under 41000.
        AssociatedDevice oldLight = new AssociatedDevice();
        oldLight.setDeviceId(40001);
        oldLight.setUuid(UUID);
        oldLight.save();
        String shared = ("{'Project':[{'id':9,'name':'Office'}],'Room':[{'placeId':3,'placeName':'Lab','projectId':9,'device':[41000]}],"
                + "'Device':[{'deviceHash':'EjRWeA==','dhmKey':'AQID','id':41000,'name':'Lamp','type':'RGBW','uuid':'" + UUID + "','placeId':3}],"
                + "'SwitchPresets':[{'switchId':41001,'presetSeq':'1','roomId':3,'projectId':9}]}").replace('\'', '"');
        Context context = RuntimeEnvironment.getApplication();
        DbScriptHelper helper = new DbScriptHelper();

        // generateRestoreDbScript rewrites the shared script for the home project and restoreDB
        // applies it. deleteExtraUUIDs then drops the duplicate of the UUID.
        helper.restoreDB(context, helper.generateRestoreDbScript(context, home, shared));
        AppDatabase.deleteExtraUUIDs();

        // Office is not added: the room Lab and the switch preset now belong to project 5 instead
        // of 9.
        assertEquals(1, AppDatabase.getProjects().size());
        assertEquals("Lab", AppDatabase.getPlacesByProjectId(5).get(0).getPlaceName());
        assertEquals(5, AppDatabase.getSwitchPresets().get(0).getProjectId());
        List<AssociatedDevice> devices = AppDatabase.getAssociatedDevices();
        assertEquals(1, devices.size());
        // Of the two rows sharing the UUID, the one with the new id 41000 remains.
        assertEquals(41000, devices.get(0).getDeviceId());
    }
}

package dk.meldenia.coopplus.coopfood;

/** Integer identifiers used by the food module, named after their values. */
public class FoodCodes {
    /**
     * Each constant is named after its own value, so a name and its value must always change
     * together. Because every name spells its value, no two constants can share a value. These are
     * static final int fields set from literals, so Java inlines them into the code that reads
     * them. A changed value therefore takes effect only where that code is recompiled. Declaration
     * order is not numeric and carries no meaning.
     */
    public static final int CODE_137 = 137;
    public static final int CODE_323 = 323;
    public static final int CODE_449 = 449;
    public static final int CODE_138 = 138;
    public static final int CODE_324 = 324;
    public static final int CODE_450 = 450;
    public static final int CODE_139 = 139;
    public static final int CODE_327 = 327;
    public static final int CODE_452 = 452;
    public static final int CODE_140 = 140;
    public static final int CODE_328 = 328;
    public static final int CODE_453 = 453;
    public static final int CODE_141 = 141;
    public static final int CODE_329 = 329;
    public static final int CODE_455 = 455;
    public static final int CODE_143 = 143;
    public static final int CODE_333 = 333;
    public static final int CODE_456 = 456;
    public static final int CODE_144 = 144;
    public static final int CODE_334 = 334;
    public static final int CODE_457 = 457;
    public static final int CODE_148 = 148;
    public static final int CODE_335 = 335;
    public static final int CODE_462 = 462;
    public static final int CODE_149 = 149;
    public static final int CODE_336 = 336;
    public static final int CODE_463 = 463;
    public static final int CODE_150 = 150;
    public static final int CODE_337 = 337;
    public static final int CODE_464 = 464;
    public static final int CODE_164 = 164;
    public static final int CODE_342 = 342;
    public static final int CODE_467 = 467;
    public static final int CODE_173 = 173;
    public static final int CODE_343 = 343;
    public static final int CODE_478 = 478;
    public static final int CODE_174 = 174;
    public static final int CODE_349 = 349;
    public static final int CODE_481 = 481;
    public static final int CODE_186 = 186;
    public static final int CODE_350 = 350;
    public static final int CODE_483 = 483;
    public static final int CODE_190 = 190;
    public static final int CODE_354 = 354;
    public static final int CODE_487 = 487;
    public static final int CODE_192 = 192;
    public static final int CODE_366 = 366;
    public static final int CODE_488 = 488;
    public static final int CODE_193 = 193;
    public static final int CODE_367 = 367;
    public static final int CODE_493 = 493;
    public static final int CODE_194 = 194;
    public static final int CODE_368 = 368;
    public static final int CODE_496 = 496;
    public static final int CODE_195 = 195;
    public static final int CODE_369 = 369;
    public static final int CODE_497 = 497;
    public static final int CODE_197 = 197;
    public static final int CODE_373 = 373;
    public static final int CODE_500 = 500;
    public static final int CODE_201 = 201;
    public static final int CODE_374 = 374;
    public static final int CODE_505 = 505;
    public static final int CODE_202 = 202;
    public static final int CODE_376 = 376;
    public static final int CODE_506 = 506;
    public static final int CODE_203 = 203;
    public static final int CODE_382 = 382;
    public static final int CODE_511 = 511;
    public static final int CODE_207 = 207;
    public static final int CODE_385 = 385;
    public static final int CODE_514 = 514;
    public static final int CODE_208 = 208;
    public static final int CODE_386 = 386;
    public static final int CODE_515 = 515;
    public static final int CODE_213 = 213;
    public static final int CODE_390 = 390;
    public static final int CODE_518 = 518;
    /**
     * This is the only zero value, and it equals the default of an int field. By value alone, a
     * reader cannot tell this code apart from an int that was never assigned.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_214 = 214;
    public static final int CODE_392 = 392;
    public static final int CODE_519 = 519;
    public static final int CODE_20 = 20;
    public static final int CODE_217 = 217;
    public static final int CODE_399 = 399;
    public static final int CODE_523 = 523;
    public static final int CODE_21 = 21;
    public static final int CODE_218 = 218;
    public static final int CODE_400 = 400;
    public static final int CODE_524 = 524;
    public static final int CODE_22 = 22;
    public static final int CODE_222 = 222;
    public static final int CODE_405 = 405;
    public static final int CODE_529 = 529;
    public static final int CODE_39 = 39;
    public static final int CODE_226 = 226;
    public static final int CODE_409 = 409;
    public static final int CODE_530 = 530;
    public static final int CODE_48 = 48;
    public static final int CODE_228 = 228;
    public static final int CODE_410 = 410;
    public static final int CODE_534 = 534;
    public static final int CODE_49 = 49;
    public static final int CODE_229 = 229;
    public static final int CODE_411 = 411;
    public static final int CODE_536 = 536;
    public static final int CODE_50 = 50;
    public static final int CODE_232 = 232;
    public static final int CODE_412 = 412;
    public static final int CODE_538 = 538;
    public static final int CODE_51 = 51;
    public static final int CODE_234 = 234;
    public static final int CODE_413 = 413;
    public static final int CODE_539 = 539;
    public static final int CODE_59 = 59;
    public static final int CODE_242 = 242;
    public static final int CODE_417 = 417;
    public static final int CODE_540 = 540;
    public static final int CODE_64 = 64;
    public static final int CODE_249 = 249;
    public static final int CODE_418 = 418;
    public static final int CODE_543 = 543;
    public static final int CODE_76 = 76;
    public static final int CODE_250 = 250;
    public static final int CODE_419 = 419;
    public static final int CODE_545 = 545;
    public static final int CODE_77 = 77;
    public static final int CODE_259 = 259;
    public static final int CODE_420 = 420;
    public static final int CODE_546 = 546;
    public static final int CODE_78 = 78;
    public static final int CODE_260 = 260;
    public static final int CODE_421 = 421;
    public static final int CODE_547 = 547;
    public static final int CODE_79 = 79;
    public static final int CODE_261 = 261;
    public static final int CODE_424 = 424;
    /**
     * From here on the rows come in threes instead of fours. This is only layout, and each
     * declaration still stands alone.
     */
    public static final int CODE_80 = 80;
    public static final int CODE_272 = 272;
    public static final int CODE_426 = 426;
    public static final int CODE_81 = 81;
    public static final int CODE_277 = 277;
    public static final int CODE_429 = 429;
    public static final int CODE_93 = 93;
    public static final int CODE_279 = 279;
    public static final int CODE_434 = 434;
    public static final int CODE_98 = 98;
    public static final int CODE_300 = 300;
    public static final int CODE_435 = 435;
    public static final int CODE_104 = 104;
    public static final int CODE_301 = 301;
    public static final int CODE_436 = 436;
    public static final int CODE_109 = 109;
    public static final int CODE_304 = 304;
    public static final int CODE_437 = 437;
    public static final int CODE_110 = 110;
    public static final int CODE_317 = 317;
    public static final int CODE_438 = 438;
    public static final int CODE_113 = 113;
    public static final int CODE_319 = 319;
    public static final int CODE_442 = 442;
    public static final int CODE_114 = 114;
    public static final int CODE_320 = 320;
    public static final int CODE_445 = 445;
    public static final int CODE_119 = 119;
    public static final int CODE_321 = 321;
    public static final int CODE_446 = 446;
    public static final int CODE_134 = 134;
    public static final int CODE_322 = 322;
    public static final int CODE_447 = 447;
}
